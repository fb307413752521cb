#!/usr/bin/env python3
"""Stand-in for the app's server. It keeps its data in memory, seeded from data.json beside it,
and listens on 127.0.0.1 at the port of Constant.HOST in the app's code."""
import json
import os
import re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, 'data.json'), encoding='utf-8'))
CONSTANT = os.path.join(HERE, '../src/main/java/xinya/com/baselibrary/constant/Constant.java')
PORT = int(re.search(r'127\.0\.0\.1:(\d+)', open(CONSTANT, encoding='utf-8').read()).group(1))


def answer(status, info, data=None):
    return {'status': status, 'info': info, 'data': data}


def pay_password(form, setting):
    user = DATA['users'].get(form.get('user_token'))
    if user is None:
        return answer(20000, '登录已过期')
    if not setting:
        return answer(10000 if user['payPassword'] else 30000, '已设置' if user['payPassword'] else '未设置支付密码')
    if not form.get('password'):
        return answer(30000, '密码不能为空')
    user['payPassword'] = form['password']
    return answer(10000, '设置成功')


def group(form, path):
    found = DATA['groups'].get(form.get('groupId'))
    if found is None:
        return answer(40000, '群组不存在')
    if path == 'groupMembers':
        return answer(10000, '', found['members'])
    names = {member['id']: member['name'] for member in found['members']}
    user = form.get('userId')
    if user not in names:
        return answer(40000, '该用户不是群成员')
    if path == 'setManager':
        if user == found['owner'] or user in found['managers']:
            return answer(30000, names[user] + '已是管理员')
        found['managers'].append(user)
        return answer(10000, '已设置' + names[user] + '为管理员')
    if user == found['owner']:
        return answer(30000, names[user] + '已是群主')
    found['owner'] = user
    if user in found['managers']:
        found['managers'].remove(user)
    return answer(10000, '已将群主转让给' + names[user])


class Handler(BaseHTTPRequestHandler):

    def do_GET(self):
        if self.path == '/version':
            self.reply({'code': 10000, 'result': DATA['version']})
        else:
            self.send_error(404)

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode()
        form = {key: values[0] for key, values in parse_qs(body).items()}
        path = self.path.strip('/')
        if path in ('isSetPayPass', 'setPayPass'):
            self.reply(pay_password(form, path == 'setPayPass'))
        elif path in ('groupMembers', 'setManager', 'transferOwner'):
            self.reply(group(form, path))
        else:
            self.send_error(404)

    def reply(self, body):
        data = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', PORT), Handler).serve_forever()
